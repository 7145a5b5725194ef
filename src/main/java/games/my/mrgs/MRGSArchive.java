/*
 * Encodes values as a tag byte followed by a fixed-size number or a length-prefixed payload, with
 * maps and lists nested recursively. Decoding turns them back into MRGSMap and MRGSList. Each
 * write builds a fresh array holding the old bytes plus the new ones, and data and buffer are
 * reassigned together. Reading works like a cursor: readObject advances position by the bytes it
 * consumed, so repeated calls walk the values in the order they were written.
 */
package games.my.mrgs;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Binary form of maps, lists, strings, numbers and booleans. writeObject appends to data (and
 * buffer, the same bytes); readObject reads the next value from position, skipping a header.
 */
public class MRGSArchive {
    /**
     * Every tag is an ASCII letter, and no value tag equals the header tag 'H', so a header can
     * never be mistaken for a value.
     */
    private static final int HEADER = 'H', NULL = 'N', STRING = 'S', INT = 'I', LONG = 'J',
            DOUBLE = 'D', FLOAT = 'F', BOOL = 'Z', MAP = 'M', LIST = 'L', BYTES = 'B';

    public Object root;
    /**
     * Starts empty. buffer aliases the same array and is reassigned with data on every append.
     */
    public byte[] data = new byte[0];
    public byte[] buffer = data;
    public int position = 0;

    public MRGSArchive() {
    }

    public MRGSArchive(byte[] data) {
        // A null array is treated as empty, so readObject then returns null.
        this.data = data == null ? new byte[0] : data;
        this.buffer = this.data;
    }

    public MRGSArchive(Object root) {
        this.root = root;
        // A header followed by the root value. A single readObject call skips the header and
        // returns the root, with maps and lists coming back as MRGSMap and MRGSList.
        writeHeader("MRGSArchive", true);
        writeObject(root);
    }

    /**
     * The name goes out through writeUTF with a two-byte length. The reader skips the name and the
     * flag without checking them.
     */
    public void writeHeader(String name, boolean version) {
        append(out -> {
            out.writeByte(HEADER);
            out.writeUTF(name);
            out.writeBoolean(version);
        });
    }

    public void writeObject(Object value) {
        append(out -> write(out, value));
    }

    /**
     * The next value, or null when there is none or the data is not an archive.
     */
    public Serializable readObject() {
        try {
            // Reads only the unread tail. For this stream available() gives exactly the bytes
            // left, which the position arithmetic below relies on.
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(data, position, data.length - position));
            int before = in.available();
            // The mark lets a first byte that is not a header be put back, so it is then decoded
            // as the value's tag.
            in.mark(Integer.MAX_VALUE);
            if (before > 0 && in.readByte() == HEADER) {
                in.readUTF();
                in.readBoolean();
            } else {
                in.reset();
            }
            // An empty tail gives null and leaves position where it was.
            Object value = before > 0 ? read(in) : null;
            // Example: a tail of 5 bytes, 'I' followed by a 4-byte int, gives before=5 and 0 left
            // after reading, so position advances by 5.
            position += before - in.available();
            return (Serializable) value;
        } catch (Exception e) {
            // Truncated data or an unknown tag throws inside read, before position moves, so a
            // later call starts at the same bytes again.
            return null;
        }
    }

    private interface Writer {
        void write(DataOutputStream out) throws IOException;
    }

    /**
     * Copies the whole current array into a new stream before appending. An IOException, such as a
     * header name too long for writeUTF, becomes an IllegalStateException.
     */
    private void append(Writer writer) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bytes.write(data);
            writer.write(new DataOutputStream(bytes));
            data = buffer = bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(DataOutputStream out, Object value) throws IOException {
        if (value == null) {
            out.writeByte(NULL);
        } else if (value instanceof String) {
            // Strings use a four-byte length and UTF-8 bytes instead of writeUTF, so they have no
            // 64 KB limit. Example: "ab" becomes 'S', 0,0,0,2, 'a', 'b', which is 7 bytes.
            byte[] b = ((String) value).getBytes("UTF-8");
            out.writeByte(STRING);
            out.writeInt(b.length);
            out.write(b);
        } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            out.writeByte(INT);
            out.writeInt(((Number) value).intValue());
        } else if (value instanceof Long) {
            out.writeByte(LONG);
            out.writeLong((Long) value);
        } else if (value instanceof Float) {
            out.writeByte(FLOAT);
            out.writeFloat((Float) value);
        } else if (value instanceof Number) {
            out.writeByte(DOUBLE);
            out.writeDouble(((Number) value).doubleValue());
        } else if (value instanceof Boolean) {
            out.writeByte(BOOL);
            out.writeBoolean((Boolean) value);
        } else if (value instanceof byte[]) {
            out.writeByte(BYTES);
            out.writeInt(((byte[]) value).length);
            out.write((byte[]) value);
        } else if (value instanceof Map) {
            // The count comes first, then key and value pairs in the map's iteration order.
            Map<?, ?> map = (Map<?, ?>) value;
            out.writeByte(MAP);
            out.writeInt(map.size());
            for (Map.Entry<?, ?> e : map.entrySet()) {
                write(out, e.getKey());
                write(out, e.getValue());
            }
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            out.writeByte(LIST);
            out.writeInt(list.size());
            for (Object item : list) {
                write(out, item);
            }
        } else {
            // Any other type is stored as its toString text and reads back as a String.
            write(out, value.toString());
        }
    }

    private static Object read(DataInputStream in) throws IOException {
        int tag = in.readByte();
        switch (tag) {
            case NULL:
                return null;
            case STRING: {
                byte[] b = new byte[in.readInt()];
                in.readFully(b);
                return new String(b, "UTF-8");
            }
            case INT:
                return in.readInt();
            case LONG:
                return in.readLong();
            case FLOAT:
                return in.readFloat();
            case DOUBLE:
                return in.readDouble();
            case BOOL:
                return in.readBoolean();
            case BYTES: {
                byte[] b = new byte[in.readInt()];
                in.readFully(b);
                return b;
            }
            case MAP: {
                int n = in.readInt();
                // Keys are decoded like values, so a key may be any supported type, null included.
                MRGSMap map = new MRGSMap();
                for (int i = 0; i < n; i++) {
                    Object key = read(in);
                    map.put(key, read(in));
                }
                return map;
            }
            case LIST: {
                int n = in.readInt();
                MRGSList list = new MRGSList();
                for (int i = 0; i < n; i++) {
                    list.add(read(in));
                }
                return list;
            }
            default:
                // One unknown tag at any depth aborts the whole read.
                throw new IOException("Unknown archive tag " + tag);
        }
    }
}
