package unnamed;

/** Stands in for the unidentified SDK's RequestHeader, which BatchRequest names. */
public class RequestHeader {
}
