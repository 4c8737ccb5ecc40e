/*
 * Maps between segment numbers and media time for a list of segments, using either an explicit
 * timeline of start times and durations or a fixed segment duration. Times are held in timescale
 * units and converted to microseconds on output. When a subclass reports an unknown segment count
 * (-1), the live window comes from the current time, periodStartTime and timeShiftBufferDepth.
 * findSegmentNum is the shared search that the other methods build on.
 */
package unnamed;

import java.util.List;

public abstract class MultiSegmentBase extends SegmentBase {
    public final List segmentTimeline;
    public final long periodStartTime;
    public final long timeShiftBufferDepth;
    public final long presentationTimeOffset;
    public final long startNumber;
    public final long segmentDuration;

    public MultiSegmentBase(SegmentUri initialization, long timescale, long timeOffset, long startNumber, long segmentDuration, List segmentTimeline, long presentationTimeOffset, long timeShiftBufferDepth, long periodStartTime) {
        super(initialization, timescale, timeOffset);
        this.startNumber = startNumber;
        this.segmentDuration = segmentDuration;
        this.segmentTimeline = segmentTimeline;
        this.presentationTimeOffset = presentationTimeOffset;
        this.timeShiftBufferDepth = timeShiftBufferDepth;
        this.periodStartTime = periodStartTime;
    }

    /**
     * With a known count the first segment is startNumber. With an unknown count, take startNumber
     * 1, 2 s segments, now minus periodStartTime of 60 s and a 20 s depth: the segment at 40 s is
     * 21, and the larger of that and startNumber is returned.
     */
    public final long getFirstAvailableSegmentNum(long periodDuration, long now) {
        long firstSegmentNum = this.startNumber;
        long availableCount = this.getAvailableSegmentCount(periodDuration);
        if (availableCount == -1L) {
            long bufferDepth = this.timeShiftBufferDepth;
            if (bufferDepth != -9223372036854775807L) {
                firstSegmentNum = Math.max(firstSegmentNum, this.findSegmentNum(now - this.periodStartTime - bufferDepth, periodDuration));
            }
        }
        return firstSegmentNum;
    }

    public final long getSegmentCount(long periodDuration, long now) {
        long availableCount = this.getAvailableSegmentCount(periodDuration);
        if (availableCount != -1L) {
            return availableCount;
        } else {
            // For an unknown count, this counts from the first available segment up to the one at
            // the current time plus presentationTimeOffset; in the example above that is 31 minus
            // 21, so 10. The difference is narrowed to int.
            return (long) ((int) (this.findSegmentNum(now - this.periodStartTime + this.presentationTimeOffset, periodDuration) - this.getFirstAvailableSegmentNum(periodDuration, now)));
        }
    }

    public final long getSegmentDurationUs(long segmentNum, long periodDuration) {
        List timeline = this.segmentTimeline;
        if (timeline != null) {
            // Timeline entries are indexed from startNumber, so segmentNum must lie within the
            // timeline; a duration of 2000 at timescale 1000 gives 2,000,000 us.
            long duration = ((SegmentTimelineElement) timeline.get((int) (segmentNum - this.startNumber))).duration;
            return duration * 1000000L / this.timescale;
        } else {
            long availableCount = this.getAvailableSegmentCount(periodDuration);
            // The last segment of a known count gets whatever remains of periodDuration instead of
            // the full fixed duration.
            if (availableCount != -1L && segmentNum == this.startNumber + availableCount - 1L) {
                return periodDuration - this.getSegmentTimeUs(segmentNum);
            } else {
                return this.segmentDuration * 1000000L / this.timescale;
            }
        }
    }

    public abstract SegmentUri getSegmentUrl(long segmentNum, StreamRepresentation representation);

    public final long getSegmentTimeUs(long segmentNum) {
        long time;
        if (this.segmentTimeline != null) {
            // Only timeline start times are shifted by timeOffset; the fixed-duration case counts
            // from 0 at startNumber.
            time = ((SegmentTimelineElement) this.segmentTimeline.get((int) (segmentNum - this.startNumber))).startTime - this.timeOffset;
        } else {
            time = (segmentNum - this.startNumber) * this.segmentDuration;
        }

        return MediaUtil.scaleLargeTimestamp(time, 1000000L, this.timescale);
    }

    public boolean hasSegmentTimeline() {
        return this.segmentTimeline != null;
    }

    public final long findSegmentNum(long timeUs, long periodDuration) {
        long availableCount = this.getAvailableSegmentCount(periodDuration);
        long firstSegmentNum = this.startNumber;
        if (availableCount == 0L) {
            return firstSegmentNum;
        }
        if (this.segmentTimeline == null) {
            // With fixed durations, 7.5 s, 2 s segments and startNumber 1 give 3 + 1 = 4, clamped
            // to the last segment when the count is known; a result below startNumber, as from a
            // negative time, yields startNumber.
            long segmentNum = timeUs / (this.segmentDuration * 1000000L / this.timescale) + firstSegmentNum;
            if (segmentNum >= firstSegmentNum) {
                if (availableCount == -1L) {
                    firstSegmentNum = segmentNum;
                } else {
                    firstSegmentNum = Math.min(segmentNum, firstSegmentNum + availableCount - 1L);
                }
            }
            return firstSegmentNum;
        }

        // Binary search over the explicit segment timeline.
        long high = availableCount + firstSegmentNum - 1L;
        // With an unknown count, high starts below low, so the loop is skipped and startNumber is
        // returned.
        long low = firstSegmentNum;
        while (low <= high) {
            long mid = (high - low) / 2L + low;
            long midTimeUs = this.getSegmentTimeUs(mid);
            if (midTimeUs < timeUs) {
                low = mid + 1L;
            } else if (midTimeUs <= timeUs) {
                return mid;
            } else {
                high = mid - 1L;
            }
        }
        // Without an exact hit, this returns startNumber when timeUs precedes the first segment,
        // and otherwise high, the segment starting before timeUs; with starts at 0, 2 and 4 s, a
        // timeUs of 3 s gives the segment starting at 2 s.
        return low == firstSegmentNum ? low : high;
    }

    public abstract long getAvailableSegmentCount(long periodDuration);

}
