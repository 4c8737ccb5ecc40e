package unnamed

class PageBookmarkConverter : ContentConverter
