// Stands in for ExoPlayer's subtitle cue wrapper (renamed in the shrunk build).
package unnamed

import com.google.android.exoplayer2.text.Cue

class PositionedCue(val cue: Cue)
