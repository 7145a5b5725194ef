/*
 * Callback interface that receives a single string message through setMessage.
 */
package concurrency.core;

public interface StringCallback {
    void setMessage(String str);
}
