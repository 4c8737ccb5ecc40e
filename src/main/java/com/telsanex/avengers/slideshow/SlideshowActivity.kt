/*
 * Hosts the slideshow fragment in its container. On first creation it builds that fragment from
 * the id, public_id, url and at_index intent extras.
 */
package com.telsanex.avengers.slideshow

import android.os.Bundle
import unnamed.ActivityBinding
import unnamed.ActivitySlideshowBinding
import unnamed.Factories
import unnamed.RecommendationClicked
import unnamed.ScreenBinding

class SlideshowActivity : ActivityBinding(1),
    RecommendationClicked {

    override fun createBinding(): ScreenBinding =
        ActivitySlideshowBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            // Bundle.getInt returns 0 for a missing key, so a missing at_index already gives 0;
            // the ?: 0 only applies when there are no extras, where public_id becomes null.
            add(
                (binding() as ActivitySlideshowBinding).fragment.id,
                Factories.newSlideshowFragment(
                    intent.extras?.getString("id"),
                    intent.extras?.getInt("public_id"),
                    intent.extras?.getString("url"),
                    intent.extras?.getInt("at_index") ?: 0
                )
            )
        }.commit()
    }

}
