package unnamed

/** The app's hold on the user's account, as the article and profile screens reach it. */
interface AccountHelper
