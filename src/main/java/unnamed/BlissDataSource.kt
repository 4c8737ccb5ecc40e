package unnamed

/**
 * The home screen's kiosk section source. Only its presence is read so far: the divider draws
 * under cell_last_mags rows when one is set.
 */
class BlissDataSource
