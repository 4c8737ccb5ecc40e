package unnamed

/** The screen that hosts the article pages (its menu shows the page's favourite state). */
interface NewsDetailHost
