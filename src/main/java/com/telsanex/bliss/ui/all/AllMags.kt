package com.telsanex.bliss.ui.all

/** The all-issues screen. */
object AllMags {
    /** What the screen lists: the issues of titles (Brand) or the issues bought in the shop (PrismaShop). */
    enum class Target { Brand, PrismaShop }
}
