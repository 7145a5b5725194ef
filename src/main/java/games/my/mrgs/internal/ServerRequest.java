/*
 * Base for server requests built from three maps, for query, body and sending options, which
 * toRequestMap combines under the GET, POST and SENDING_PARAMS keys. BankCheckRequest fills them
 * for a receipt check.
 */
package games.my.mrgs.internal;

import games.my.mrgs.MRGSMap;

public abstract class ServerRequest {

    public final MRGSMap getParams = new MRGSMap();
    public final MRGSMap postParams = new MRGSMap();
    public final MRGSMap sendingParams = new MRGSMap();

    public final MRGSMap toRequestMap() {
        return new MRGSMap()
                .addObject("GET", getParams)
                .addObject("POST", postParams)
                .addObject("SENDING_PARAMS", sendingParams);
    }

    public static final class BankCheckRequest extends ServerRequest {

        public final MRGSMap product = new MRGSMap();

        public BankCheckRequest(boolean statOnly) {
            super();

            getParams.put("action", "BankCheckReceipt");

            // product is added to postParams here and filled afterwards by setTransactionId and
            // setProductDetails.
            postParams.put("product", product);
            postParams.put("platform", "Android");
            // stat_only goes out as 1 or 0, while PAYMENT_STAT_ONLY keeps the boolean.
            postParams.put("stat_only", statOnly ? 1 : 0);

            sendingParams.put("SEND_NOW", true);
            sendingParams.put("SECURE", true);
            sendingParams.put("PAYMENT_STAT_ONLY", statOnly);
        }

        /**
         * The same id is written to three places: sq in the query, transactionIdentifier in the
         * body and productIdentifier in product.
         */
        public final void setTransactionId(String txId) {
            getParams.put("sq", txId);

            postParams.put("transactionIdentifier", txId);

            product.put("productIdentifier", txId);
        }

        public final void setProductDetails(String localeId, double price) {
            product.put("price", price);
            product.put("localeIdentifier", localeId);
        }
    }
}
