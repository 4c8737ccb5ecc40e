package unnamed

/** What the home's kiosk and slideshow blocks are built from. */
class BlissSetup(val kioskModule: KioskModule, val slideshowModule: SlideshowModule)
