package unnamed

typealias PageChangeCallback = androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
