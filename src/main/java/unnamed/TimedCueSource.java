package unnamed;

/** Media3's Subtitle under the shrunk name that TimedCues implements. */
public interface TimedCueSource extends androidx.media3.extractor.text.Subtitle {
}
