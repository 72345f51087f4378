// Stand-in for the app's backend server (the real one can't be had here): one route handler.
package stubserver;

/**
 * Handles one route ("ctl/action", matched case-insensitively). Return a JsonObject (or anything
 * Gson can serialise into an object); a missing "status" becomes 1 and a missing "info" becomes
 * "ok". Return StubServer.fail("...") for status 0. A thrown exception becomes status 0 too.
 */
public interface Route {
    Object handle(Request req, Store store) throws Exception;
}
