/*
 * Runs HTTP GET, POST, streamed POST and file downloads on OkHttp. OkHttp callbacks run on worker
 * threads and only queue ReportEvent objects; process() later delivers them on the thread that
 * calls it. Each request class configures a Request.Builder, and start() enqueues it through
 * startRequest, which applies any configured timeouts. Response bodies are read into pooled 128
 * KiB buffers that data events carry and return to the pool once delivered or cancelled. A
 * streamed POST body blocks its upload thread with wait/notify until a ReadDataEvent, run by
 * process(), fills a shared buffer from the stream.
 */
package com.DRATATIA.net

import com.DRATATIA.Log

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.LinkedList
import java.util.concurrent.TimeUnit

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import okio.BufferedSink

open class NetworkOkHttp: NetworkBase() {
  companion object {
    /**
     * Byte size of every pooled buffer and of the streamed POST buffer: 131072 is 128 KiB.
     */
    private const val BUFFER_SIZE = 131072
  }
  
  /**
   * Base client shared by all calls; startRequest derives clients from it only when timeouts are
   * set.
   */
  @JvmField var m_client = OkHttpClient.Builder().build()
  
  override fun release() {
    // Cancels queued and running calls, including those on derived clients, because newBuilder
    // clients share this dispatcher.
    m_client.dispatcher.cancelAll()
    
    synchronized(m_report_events) {
      // Cancelling undelivered events returns their data buffers to the pool and releases their
      // requests.
      for(e in m_report_events) e.cancel()
      m_report_events.clear()
    }
    
    super.release()
  }
  
  override fun httpGET(url: String,tag: Long): NetworkRequest? {
    try {
      return GETRequest(url,tag)
    } catch(e: Exception) {
      Log.e("net","failed httpGET : ${e}")
      return null
    }
  }
  
  override fun httpPOST(url: String,tag: Long,content: ByteArray): NetworkRequest? {
    try {
      return POSTRequest(url,tag,content)
    } catch(e: Exception) {
      Log.e("net","failed httpPOST : ${e}")
      return null
    }
  }
  
  override fun httpPOSTStream(url: String,tag: Long,stream: Long): NetworkRequest? {
    try {
      return POSTStreamRequest(url,tag,stream)
    } catch(e: Exception) {
      Log.e("net","failed httpPOSTStream : ${e}")
      return null
    }
  }
  
  override fun httpDownloadFile(url: String,tag: Long,file_path: String): NetworkRequest? {
    try {
      val file = File(file_path)
      try {
        val parent_dir = file.parentFile
        // Creates missing parent directories and removes an old file. A failure here, such as a
        // null parentFile for a bare file name, is only logged, so the download still starts and
        // the error shows when the file is opened.
        if(!parent_dir.exists()) parent_dir.mkdirs()
        if(file.exists()) file.delete()
      } catch(e: Exception) {
        Log.e("net","prepare for downloading error: ${e.toString()}")
      }
      return FileDownloadRequest(url,tag,file)
    } catch(e: Exception) {
      Log.e("net","failed httpDownloadFile : ${e}")
      return null
    }
  }
  
  override fun process() {
    val report_events = ArrayList<ReportEvent>()
    synchronized(m_report_events) {
      // Copies and clears the queue under the lock, then delivers outside it, so worker threads
      // can keep reporting; events queued during delivery wait for the next process() call.
      for(b in m_report_events) report_events.add(b)
      m_report_events.clear()
    }
    for(b in report_events) b.processOnMain()
  }
  
  fun startRequest(request: Request): Call {
    var client = m_client
    
    // a derived client is only built when a custom timeout is configured
    if(m_connect_timeout!=0L || m_transfer_timeout!=0L) {
      val new_builder = client.newBuilder()
      
      if(m_connect_timeout!=0L) new_builder.connectTimeout(m_connect_timeout*1000,TimeUnit.MILLISECONDS)
      
      if(m_transfer_timeout!=0L) {
        new_builder.readTimeout(m_transfer_timeout*1000,TimeUnit.MILLISECONDS)
        new_builder.callTimeout(m_transfer_timeout*1000,TimeUnit.MILLISECONDS)
      }
      
      client = new_builder.build()
    }
    
    return client.newCall(request)
  }
  
  inner class Buffer {
    var data = ByteArray(BUFFER_SIZE)
  }
  
  private val m_free_buffers = LinkedList<Buffer>()
  /**
   * Null is ignored; past 16 pooled buffers, extras are simply dropped for garbage collection.
   */
  fun freeBuffer(buffer: Buffer?) {
    if(buffer==null) return
    // keep at most 16 buffers for reuse
    synchronized(m_free_buffers) {
      if(m_free_buffers.size<16) m_free_buffers.addLast(buffer)
    }
  }
  
  /**
   * Reuses the oldest pooled buffer or allocates one; old contents are not cleared, so readers
   * must use only the size sent with it.
   */
  fun getBuffer(): Buffer {
    synchronized(m_free_buffers) {
      val buffer = m_free_buffers.pollFirst()
      return buffer ?: Buffer()
    }
  }
  
  /**
   * Created on a worker thread, then either delivered by process() or cancelled by release(); the
   * default cancel releases the owning request.
   */
  open inner class ReportEvent(var m_request: RequestBase) {
    open fun processOnMain() {}
    open fun cancel() { m_request.release() }
  }
  
  private val m_report_events = ArrayList<ReportEvent>()
  fun reportEvent(event: ReportEvent) {
    synchronized(m_report_events) {
      m_report_events.add(event)
    }
  }
  
  /**
   * Delivers the status code first, then each header pair in order; a repeated header is reported
   * once per occurrence.
   */
  inner class ReportResponseEvent(base: RequestBase,private var m_code: Int,private var m_headers: Headers)
    : ReportEvent(base) {
    
    override fun processOnMain() {
      m_request.reportResponse(m_code)
      for(i in 0 until m_headers.size) {
        m_request.reportHeader(m_headers.name(i),m_headers.value(i))
      }
    }
  }
  
  /**
   * Owns its buffer until delivery or cancellation; both return it to the pool and null the field
   * so it is freed once.
   */
  inner class ReportDataEvent(base: RequestBase,private var m_data: Buffer?,private var m_data_size: Int) : ReportEvent(base) {
    override fun processOnMain() {
      m_request.reportData(m_data!!.data,m_data_size)
      freeBuffer(m_data)
      m_data = null
    }
    override fun cancel() {
      freeBuffer(m_data)
      m_data = null
    }
  }
  
  /**
   * Carries the bytes written since the previous progress event, not a running total.
   */
  inner class ReportDownloadProgressEvent(base: RequestBase,private var m_data_size: Int)
    : ReportEvent(base) {
    
    override fun processOnMain() {
      m_request.reportDownloadProgress(m_data_size)
    }
  }
  
  inner class ReportCompletedEvent(base: RequestBase) : ReportEvent(base) {
    override fun processOnMain() { reportCompletedRequest(m_request) }
  }
  
  inner class ReportErrorEvent(base: RequestBase) : ReportEvent(base) {
    override fun processOnMain() { reportErrorRequest(m_request) }
  }
  
  open inner class RequestBase(url: String,tag: Long): NetworkRequest(url,tag),Callback {
    @JvmField var m_request_builder: Request.Builder = Request.Builder().url(url)
    
    override fun setHeader(key: String,value: String) {
      m_request_builder = m_request_builder.addHeader(key,value)
    }
    
    override fun start(): Boolean {
      try {
        startRequest(m_request_builder.build()).enqueue(this)
        return true
      } catch(e: Exception) {
        Log.e("net","failed start request: ${e.toString()}")
        return false
      }
    }
    
    override fun onFailure(call: Call,e: IOException) {
      setError("failure",e)
      reportEvent(ReportErrorEvent(this))
    }
    
    override fun onResponse(call: Call,response: Response) {
      // Status and headers are queued before any body data, and the queue keeps that order for
      // delivery.
      reportEvent(ReportResponseEvent(this,response.code,response.headers))
      
      try {
        val input = response.body!!.byteStream()
        
        var buffer = getBuffer()
        var free_buffer_size = BUFFER_SIZE
        var buffer_occupied_size = 0
        
        while(true) {
          // hand over a nearly full buffer and continue with a fresh one
          if(free_buffer_size<256) {
            reportEvent(ReportDataEvent(this,buffer,buffer_occupied_size))
            buffer = getBuffer()
            free_buffer_size = BUFFER_SIZE
            buffer_occupied_size = 0
          }
          
          val read = input.read(buffer.data,buffer_occupied_size,free_buffer_size)
          // At least 256 bytes are free, so by the InputStream contract a result of zero or less
          // only means end of stream.
          if(read<=0) {
            // The last partial buffer is handed over before the completion event, so data always
            // precedes completion.
            if(buffer_occupied_size!=0) reportEvent(ReportDataEvent(this,buffer,buffer_occupied_size))
            reportEvent(ReportCompletedEvent(this))
            break
          }
          
          buffer_occupied_size += read
          free_buffer_size -= read
        }
      } catch(e: Exception) { setError("read body",e); reportEvent(ReportErrorEvent(this)) }
      
      // Reached after both success and read errors.
      response.close()
    }
  }
  
  inner class GETRequest(url: String,tag: Long): RequestBase(url,tag) {
    init {
      m_request_builder = m_request_builder.method("GET",null)
    }
  }
  
  open inner class POSTRequest(url: String,tag: Long,content: ByteArray): RequestBase(url,tag) {
    init {
      // A null media type sends the bytes without a Content-Type header.
      val body = content.toRequestBody(null)
      m_request_builder = m_request_builder.post(body)
    }
  }
  
  /**
   * m_stream is the stream handle, 0 once ended or closed; m_buffer_size counts bytes waiting for
   * upload, 0 meaning the buffer may be refilled. Both are guarded by this request's monitor.
   */
  inner class POSTStreamRequest(url: String,tag: Long,
    var m_stream: Long
  ): RequestBase(url,tag) {
    var m_buffer = ByteArray(BUFFER_SIZE)
    var m_buffer_size = 0
    
    init {
      m_request_builder = m_request_builder.post(object : RequestBody() {
        override fun contentType(): MediaType? = null
        // Runs on an OkHttp thread: it waits for a filled buffer, writes it, marks it empty and
        // repeats. The body ends once the buffer is empty and m_stream is 0.
        override fun writeTo(sink: BufferedSink) {
          try {
            while(true) {
              // ask the main thread for more data and wait until it fills the buffer
              val size = synchronized(this@POSTStreamRequest) {
                while(m_buffer_size==0) {
                  if(m_stream==0L) return
                  else {
                    // Every wakeup that finds no data queues another ReadDataEvent before waiting
                    // again.
                    reportEvent(ReadDataEvent())
                    (this@POSTStreamRequest as Object).wait()
                  }
                }
                
                m_buffer_size
              }
              
              sink.write(m_buffer,0,size)
              
              synchronized(this@POSTStreamRequest) {
                m_buffer_size = 0
              }
            }
          } catch(e: InterruptedException) {
            // Turning interruption into IOException lets OkHttp fail the call so onFailure reports
            // the error.
            throw IOException("interrupted")
          }
        }
      })
    }
    
    inner class ReadDataEvent: ReportEvent(this@POSTStreamRequest) {
      /**
       * Closing the stream and notifying wakes a blocked writeTo, which then sees m_stream 0 and
       * returns instead of waiting forever.
       */
      override fun cancel() {
        synchronized(this@POSTStreamRequest) {
          if(m_stream!=0L) {
            closeStream(m_stream)
            m_stream = 0
          }
          (this@POSTStreamRequest as Object).notify()
        }
        super.cancel()
      }
      
      override fun processOnMain() {
        val stream = synchronized(this@POSTStreamRequest) {
          // Skips reading when the stream is closed or unsent data remains, but still notifies so
          // the writer rechecks its state.
          if(m_stream==0L || m_buffer_size!=0) {
            (this@POSTStreamRequest as Object).notify()
            return
          }
          m_stream
        }
        
        // Reads outside the lock so the upload thread is not held while the stream is read; a
        // result of 0 ends the stream.
        val size = readFromStream(stream,m_buffer,BUFFER_SIZE)
        if(size==0) {
          closeStream(m_stream)
          m_stream = 0
        }
        
        synchronized(this@POSTStreamRequest) {
          m_buffer_size = size
          (this@POSTStreamRequest as Object).notify()
        }
      }
    }
  }
  
  inner class FileDownloadRequest(url: String,tag: Long,var m_file: File)
    : RequestBase(url,tag) {
    /**
     * Writes the body straight to the file on the worker thread, so only byte counts reach
     * process(); one buffer serves the whole download and goes back to the pool on completion or
     * error.
     */
    override fun onResponse(call: Call,response: Response) {
      reportEvent(ReportResponseEvent(this,response.code,response.headers))
      
      val buffer = getBuffer()
      var output: FileOutputStream? = null
      try {
        val input = response.body!!.byteStream()
        output = FileOutputStream(m_file,false)
        
        var buffer_occupied_size = 0
        
        while(true) {
          val read = input.read(buffer.data)
          if(read<=0) {
            if(buffer_occupied_size>0) reportEvent(ReportDownloadProgressEvent(this,buffer_occupied_size))
            
            output.flush()
            output.close()
            freeBuffer(buffer)
            
            reportEvent(ReportCompletedEvent(this))
            break
          }
          
          output.write(buffer.data,0,read)
          buffer_occupied_size += read
          
          // progress is reported roughly once per buffer size written
          if(buffer_occupied_size>=BUFFER_SIZE) {
            reportEvent(ReportDownloadProgressEvent(this,buffer_occupied_size))
            buffer_occupied_size = 0
          }
        }
      } catch(e: Exception) {
        Log.e("net","FileDownloadRequest failed: ${e.toString()}")
        // Close errors are ignored so that the original failure is the one reported.
        try { output?.close() } catch(ce: IOException) {}
        freeBuffer(buffer)
        setError("read body",e)
        reportEvent(ReportErrorEvent(this))
      }
      
      response.close()
    }
  }
}
