package unnamed;

/** Stands in for the unidentified SDK's RequestPart, which BatchRequest names. */
public class RequestPart {
}
