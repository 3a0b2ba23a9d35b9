// Stand-in for the shop's backend: a refused request, answered as {"flag":"error","message":...,"data":null}.
package server;

public class ApiError extends Exception {

    public ApiError(String message) {
        super(message);
    }
}
