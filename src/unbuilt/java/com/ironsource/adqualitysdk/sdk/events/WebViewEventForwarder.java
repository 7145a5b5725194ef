/*
 * Fans WebView callbacks out to two listeners. The delegate runs synchronously on the calling
 * thread; after it returns, forwardTarget and the same arguments are wrapped in a task for
 * ThreadHandler.runOrPostToBackground. The untyped handle methods cast their arguments and call
 * the typed callbacks, so they get the same two-step dispatch.
 */
package com.ironsource.adqualitysdk.sdk.events;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Passes each callback to the delegate first, then hands the same callback
 * for the forward target to ThreadHandler.
 */
public final class WebViewEventForwarder extends Listener {
    public Listener delegate;
    public Listener forwardTarget;

    /**
     * Every callback dereferences delegate directly, so it must be non-null before any event
     * arrives.
     */
    public WebViewEventForwarder(EventDispatcher dispatcher, Listener delegate, Listener target) {
        this.delegate = delegate;
        this.forwardTarget = target;
    }

    @Override
    public final void onPageStarted(JSONObject adInfo, WebView view, View root) {
        // If the delegate throws, the exception leaves this method before the forward task is
        // built, so forwardTarget never sees that event.
        delegate.onPageStarted(adInfo, view, root);
        // Each callback builds its own task class, and none of the eight callbacks shares one, so
        // each task carries the arguments of exactly one callback.
        ThreadHandler.runOrPostToBackground(
                new ThreeArgRunner(forwardTarget, adInfo, view, root));
    }

    @Override
    public final void onPageFinished(JSONObject adInfo, WebView view, View root) {
        delegate.onPageFinished(adInfo, view, root);
        ThreadHandler.runOrPostToBackground(
                new ThreeArgTask(forwardTarget, adInfo, view, root));
    }

    @Override
    public final void onReceivedError(JSONObject adInfo, WebView view, Object request, View root) {
        // The request object stays untyped on both paths, so the delegate and the forward task
        // receive the same reference.
        delegate.onReceivedError(adInfo, view, request, root);
        ThreadHandler.runOrPostToBackground(
                new FourArgRunner(forwardTarget, adInfo, view, request, root));
    }

    @Override
    public final void onReceivedHttpError(JSONObject adInfo, WebView view, Object response, View root) {
        delegate.onReceivedHttpError(adInfo, view, response, root);
        ThreadHandler.runOrPostToBackground(
                new FourArgTask(forwardTarget, adInfo, view, response, root));
    }

    @Override
    public final void onLoadResource(JSONObject adInfo, WebView view, View root) {
        delegate.onLoadResource(adInfo, view, root);
        ThreadHandler.runOrPostToBackground(
                new ThreeArgDispatcher(forwardTarget, adInfo, view, root));
    }

    @Override
    public final void onScaleChanged(JSONObject adInfo, WebView view, View root) {
        delegate.onScaleChanged(adInfo, view, root);
        ThreadHandler.runOrPostToBackground(
                new LogTask(forwardTarget, adInfo, view, root));
    }

    @Override
    public final void onRenderProcessGone(JSONObject adInfo, WebView view, Object detail, View root) {
        delegate.onRenderProcessGone(adInfo, view, detail, root);
        // The detail argument passes through as a plain Object, exactly as received.
        ThreadHandler.runOrPostToBackground(
                new FourArgDispatcher(forwardTarget, adInfo, view, detail, root));
    }

    @Override
    public final void onDraw(JSONObject adInfo, WebView view, View root) {
        delegate.onDraw(adInfo, view, root);
        ThreadHandler.runOrPostToBackground(
                new ThreeArgSender(forwardTarget, adInfo, view, root));
    }

    // Untyped entry points: cast the arguments and call the typed callbacks.

    @Override
    public final void handlePageFinished(JSONObject adInfo, Object view, Object root) {
        // A view that is not a WebView, or a root that is not a View, throws ClassCastException
        // here before the delegate runs. Null values pass the cast.
        onPageFinished(adInfo, (WebView) view, (View) root);
    }

    @Override
    public final void handleScaleChanged(JSONObject adInfo, Object view, Object root) {
        onScaleChanged(adInfo, (WebView) view, (View) root);
    }

    @Override
    public final void handleLoadResource(JSONObject adInfo, Object view, Object root) {
        onLoadResource(adInfo, (WebView) view, (View) root);
    }

    @Override
    public final void handlePageStarted(JSONObject adInfo, Object view, Object root) {
        onPageStarted(adInfo, (WebView) view, (View) root);
    }

    @Override
    public final void handleDraw(JSONObject adInfo, Object view, Object root) {
        onDraw(adInfo, (WebView) view, (View) root);
    }

    @Override
    public final void handleRenderProcessGone(JSONObject adInfo, Object view, Object detail, Object root) {
        // Only view and root are cast; detail is forwarded untouched.
        onRenderProcessGone(adInfo, (WebView) view, detail, (View) root);
    }

    @Override
    public final void handleReceivedHttpError(JSONObject adInfo, Object view, Object response, Object root) {
        // The response keeps its Object type, so only view and root can fail the cast.
        onReceivedHttpError(adInfo, (WebView) view, response, (View) root);
    }

    @Override
    public final void handleReceivedError(JSONObject adInfo, Object view, Object request, Object root) {
        onReceivedError(adInfo, (WebView) view, request, (View) root);
    }
}
