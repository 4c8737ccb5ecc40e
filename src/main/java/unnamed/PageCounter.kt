package unnamed

class PageCounter
