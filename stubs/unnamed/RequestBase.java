package unnamed;

import java.util.List;

/** Stands in for the request base of the unidentified SDK BatchRequest was copied from. */
public abstract class RequestBase {
    public List requests;
    public List responses;
    public RequestPart[] parts;
    public RequestHeader[] headers;
    public RequestParam[] params;
    public List listeners;
    public List errors;
}
