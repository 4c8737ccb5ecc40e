package slideshow

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.OnlineContentServer
import unnamed.Api
import unnamed.VideoRepository

@RunWith(RobolectricTestRunner::class)
class VideoRepositoryTest {
    @get:Rule
    val contentServer = OnlineContentServer()

    @Test
    fun noUserGivesNoVideoIdsAndNoVideoUntilOneIsSubmitted() = runBlocking {
        val videos = VideoRepository(Api())
        assertEquals(emptyList<String>(), videos.fetchVideoIds(null))
        assertEquals(listOf("x5", "x10"), videos.fetchVideoIds("video-subscriber"))
        assertNull(videos.fetchVideoUrl("video-subscriber"))

        videos.submitVideo("video-subscriber", "v1", "Titre", null, "https://video.example.org/v1")
        assertEquals("https://video.example.org/v1", videos.fetchVideoUrl("video-subscriber"))
    }
}
