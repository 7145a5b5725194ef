/*
 * The two HTTP methods; HttpClient sends every non-POST request as a GET.
 */
package games.my.mrgs.internal.api;

public enum Method {
    GET, POST
}
