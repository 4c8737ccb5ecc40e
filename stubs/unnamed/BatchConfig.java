package unnamed;

/** Stands in for the unidentified SDK's BatchConfig, which BatchRequest names. */
public class BatchConfig {
}
