package unnamed;

/** Stands in for the unidentified SDK's RequestParam, which BatchRequest names. */
public class RequestParam {
}
