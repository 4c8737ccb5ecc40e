package unnamed

class PageCounter : ContentConverter
