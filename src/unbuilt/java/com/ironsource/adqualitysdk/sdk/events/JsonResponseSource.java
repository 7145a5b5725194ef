/*
 * Builds an HttpResponse on demand by passing the stored JSON object and text together to
 * HttpHelper.dispatch each time get is called.
 */
package com.ironsource.adqualitysdk.sdk.events;

import org.json.JSONObject;

public final class JsonResponseSource implements SessionManager.ResponseSupplier {
    public JSONObject json;
    public String text;

    @Override
    public final HttpResponse get() {
        return (HttpResponse) HttpHelper.dispatch(new Object[]{this.json, this.text}, -838592146, 838592146, (int) System.currentTimeMillis());
    }

    public JsonResponseSource(JSONObject jsonObject, String text) {
        this.json = jsonObject;
        this.text = text;
    }
}
