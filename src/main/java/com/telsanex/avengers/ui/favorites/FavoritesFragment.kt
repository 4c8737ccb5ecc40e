package com.telsanex.avengers.ui.favorites

import androidx.fragment.app.Fragment

/** The account's favourites page ("account/favorites"). */
class FavoritesFragment : Fragment()
