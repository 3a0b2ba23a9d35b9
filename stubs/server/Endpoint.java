// Stand-in for the shop's backend: one "Ctrl/action" of the API; what it returns is the envelope's data.
package server;

public interface Endpoint {
    Object handle(Req req) throws ApiError;
}
