/*
 * Serves as one Function0 that builds a different object depending on switchingId, always starting
 * from the object held in target. invoke dispatches on the id and builds some results inline. It
 * hands groups of ids to createViewModel, createRouteConfig or createItem, which switch on the
 * same id again, so an id must map to the same group in both places. Each branch casts target to
 * the type it expects, so an id paired with a target of another type fails with a
 * ClassCastException. Any id not listed, including ids above 28 or negative ones, falls into the
 * final else and is read as a content list.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Build

import com.telsanex.avengers.kiosk.ui.KioskBrandFragment
import com.telsanex.avengers.kiosk.ui.MagFragment
import com.telsanex.avengers.kiosk.ui.all.AllMagsFragment
import com.telsanex.avengers.news.detail.list.NewsDetailPagingFragment
import com.telsanex.avengers.news.list.favorites.NewsFavoriteFragment
import com.telsanex.avengers.ui.account.AvengerLoginFragment
import com.telsanex.avengers.ui.account.ProfileFragment
import com.telsanex.avengers.ui.favorites.FavoritesFragment
import com.telsanex.avengers.ui.settings.SettingsFragment
import com.telsanex.avengers.ui.splash.SplashActivity
import com.telsanex.bliss.ui.reader.ReaderActivity
import com.telsanex.caminteresse.R
import com.telsanex.data.model.magazine.IssueBookmark
import com.telsanex.data.model.news.NewsItem

/**
 * Provider whose result is chosen by [switchingId]; [target] is the object the chosen branch reads from.
 */
class SwitchedProvider(@JvmField val target: Any?, @JvmField val switchingId: Int) : AbstractLambda(0), Function0<Any?> {
    /**
     * Nothing is cached, so every call rebuilds its result from target.
     */
    override fun invoke(): Any? {
        // user and value are scratch slots used by branches 4 and 8; they start as null on every
        // call.
        var user: UserAccount? = null
        var value: Any? = null

        return when (switchingId) {
            // Casts the component to ConnectorComponent and returns its entry registered under the
            // key prismashop.
            0 -> ((target as ShopFragment).component().get() as ConnectorComponent).connectors.get("prismashop") as ConnectorEntry
            1 -> ViewModelLoader((target as ConnectorEntry).host, IndexedViewModelFactory(3))
                .get(com.torvito.android.v4.ui.connector.a::class.java)
            2 -> createViewModel()
            3 -> (target as ValueSource).value
            // Returns true only when all of these hold: a connector is found for the client, its
            // current profile state is a UserProfileProvider, that provider returns a non-null
            // user, and that user is subscribed. Every other case gives false, but a profile state
            // that is not a ProfileBase throws on the cast.
            4 -> {
                val client = ((target as ConnectorOwnerImpl).session as ConnectorSession).client
                val connector = ServiceRegistry.findConnector(client)
                var subscribed = false
                if (connector != null) {
                    val profile = (connector as ConnectorConfig).profileState.state.value as ProfileBase
                    val provider = profile as? UserProfileProvider
                    if (provider != null) {
                        user = provider.user()
                        value = user
                    }
                    // value mirrors user here, so this check is what keeps the user!! below from
                    // throwing.
                    if (value != null) {
                        subscribed = user!!.isSubscribed
                    }
                }
                subscribed
            }
            5 -> createViewModel()
            6 -> createViewModel()
            7 -> createViewModel()
            // Returns the activity's extras Bundle. A null extras or a null Intent each throws an
            // IllegalStateException whose message names which one was null.
            8 -> {
                val activity = target as Activity
                val intent: Intent? = activity.intent
                if (intent != null) {
                    value = intent.extras
                    if (value == null) {
                        val s = "Activity " + activity + " has null extras in " + intent
                        throw IllegalStateException(s)
                    }
                }
                // value can still be null here only when the intent itself was null, because null
                // extras have already thrown above.
                if (value == null) {
                    val s = "Activity " + activity + " has a null Intent"
                    throw IllegalStateException(s)
                }
                value
            }
            9 -> createViewModel()
            10 -> createRouteConfig()
            11 -> {
                // The page's source factory must be a CategoryNewsSourceFactory; the paging source
                // combines its repository and settings with the page's category and mostPopular
                // flag.
                val sourceFactory = (target as CategoryPage).sourceFactory as CategoryNewsSourceFactory
                CategoryPagingSource((target as CategoryPage).category, sourceFactory.repository, sourceFactory.settings, (target as CategoryPage).mostPopular)
            }
            12 -> createRouteConfig()
            13 -> createRouteConfig()
            14 -> createRouteConfig()
            15 -> createRouteConfig()
            16 -> createRouteConfig()
            17 -> {
                val context = (target as ClientBuilder).context
                val builder = target as ClientBuilder
                val config = ClientConfig(builder)
                // A missing context fails with IllegalArgumentException, but only after
                // ClientConfig has already been built from the builder.
                val validContext = context ?: throw IllegalArgumentException("Please provide a valid Context.")
                ClientImpl(validContext, config, true)
            }
            18 -> CoroutineScopes.create((target as ScopeOwner).parent)
            19 -> createViewModel()
            20 -> createViewModel()
            21 -> createViewModel()
            22 -> createViewModel()
            23 -> FetcherRepository(HttpFetcher((target as HttpModule).context, (target as HttpModule).okHttpClient))
            24 -> createItem()
            25 -> createItem()
            26 -> createItem()
            27 -> createItem()
            28 -> createItem()
            else -> {
                // Every entry of contentList maps to false. Duplicate entries collapse into one
                // key, and an empty list gives an empty map.
                val contentList = (target as ContentListHolder).contentList
                val map = HashMap<String, Boolean>()
                for (element in contentList) {
                    map[element] = false
                }
                map
            }
        }
    }

    /**
     * Reached from invoke for ids 24 to 28; the id only decides which news type target is cast to
     * before it is wrapped. Any other id falls to the else and is cast to NewsSlide3.
     */
    fun createItem(): ImageResizer {
        return when (switchingId) {
            24 -> ImageResizer((target as NewsContent2))
            25 -> ImageResizer((target as NewsItem))
            26 -> ImageResizer((target as NewsSlide))
            27 -> ImageResizer((target as NewsSlide2))
            else -> ImageResizer((target as NewsSlide3))
        }
    }

    /**
     * Reached for ids 10 and 12 to 16, each pairing a fixed page path with page info from the
     * target screen. The else serves id 16 and takes page info from the SplashActivity itself
     * rather than from a fragment's context.
     */
    fun createRouteConfig(): PageContext {
        return when (switchingId) {
            10 -> {
                val context = (target as NewsFavoriteFragment).requireContext()
                // requireContext throws if the fragment is not attached, so this branch needs an
                // attached fragment, as do 12 to 15.
                PageContextImpl("userlist/favorites/news", context.toPageInfo())
            }
            12 -> {
                val context = (target as AvengerLoginFragment).requireContext()
                PageContextImpl("account/home/not_connected", context.toPageInfo())
            }
            13 -> {
                val context = (target as ProfileFragment).requireContext()
                PageContextImpl("account", context.toPageInfo())
            }
            14 -> {
                val context = (target as FavoritesFragment).requireContext()
                PageContextImpl("account/favorites", context.toPageInfo())
            }
            15 -> {
                val context = (target as SettingsFragment).requireContext()
                PageContextImpl("account/settings", context.toPageInfo())
            }
            else -> {
                val info = (target as SplashActivity).toPageInfo()
                PageContextImpl("splashscreen", info)
            }
        }
    }

    /**
     * Reached for ids 2, 5 to 7, 9 and 19 to 22; each branch reads arguments and a factory from
     * the target screen and wraps them in a view-model factory. Id 22 lands in the else branch.
     */
    fun createViewModel(): ViewModelFactory2 {
        return when (switchingId) {
            2 -> {
                val bundle = (target as ProfileFragment2).requireArguments()
                // On API 33 and above the step is read through initialStepOf, below it through the
                // untyped getSerializable; a missing step defaults to ProfileSection.Profile.
                val arg = (if (Build.VERSION.SDK_INT >= 33) initialStepOf(bundle) else bundle.getSerializable("initialStep")) as ProfileSection?
                MultiViewModelFactory(arg ?: ProfileSection.Profile)
            }
            5 -> {
                val fragment = target as KioskBrandFragment
                // The number of magazines shown comes from an integer resource, so resource
                // qualifiers can change it per configuration.
                val magazinesDisplayNumber = fragment.requireContext().resources
                    .getInteger(R.integer.kiosk_home_display_number)
                HomeBlissViewModelFactory(magazinesDisplayNumber, fragment.viewModelFactory)
            }
            6 -> {
                val arg = (target as MagFragment).navArgs
                // The bookmark is built from the magazine and brand in navArgs, with its boolean
                // flag set to false.
                val bookmark = IssueBookmark.Default(arg.magazine, (target as MagFragment).navArgs.brand, false)
                AssistedViewModelFactory(5, (target as MagFragment).viewModelFactory, bookmark)
            }
            7 -> {
                val args = (target as AllMagsFragment).args
                val factory = (target as AllMagsFragment).viewModelFactory
                AssistedViewModelFactory(1, factory, args.titleIds)
            }
            9 -> {
                val tag = (target as NewsDetailPagingFragment).detailArgs().tag
                val category = (target as NewsDetailPagingFragment).detailArgs().category
                val fromFavorites = (target as NewsDetailPagingFragment).detailArgs().fromFavorites
                val position = (target as NewsDetailPagingFragment).detailArgs().position
                // Position goes first here, ahead of the factory, category, tag and fromFavorites;
                // detailArgs() is called once for each of these fields.
                NewsDetailPagingViewModelFactory(position, (target as NewsDetailPagingFragment).vmFactory, category, tag, fromFavorites)
            }
            19 -> {
                val id = (target as AllDateTitlePagerFragment).issueId
                val year = (target as AllDateTitlePagerFragment).issueDate
                val name = (target as AllDateTitlePagerFragment).issueName
                val factory = (target as AllDateTitlePagerFragment).viewModelFactory
                DateTitlePagerViewModelFactory(factory, id, year, name)
            }
            20 -> {
                val year = (target as AllPmsPagerFragment).issueDate
                val factory = (target as AllPmsPagerFragment).viewModelFactory
                AssistedViewModelFactory(4, factory, year)
            }
            21 -> {
                val issue = (target as ReaderActivity).issue
                val factory = (target as ReaderActivity).viewModelFactory
                AssistedViewModelFactory(6, factory, issue)
            }
            else -> {
                // A missing id or article argument becomes an empty string instead of failing, but
                // requireArguments still throws when the fragment has no arguments at all.
                val issueId = (target as IssueArticleFragment).requireArguments().getString("id") ?: ""
                val articleId = (target as IssueArticleFragment).requireArguments().getString("article") ?: ""
                IssueArticleViewModelFactory((target as IssueArticleFragment).viewModelFactory, issueId, articleId)
            }
        }
    }
}
