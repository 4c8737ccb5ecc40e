package unnamed

/** Stands in for the PubMatic network monitor's connection kinds. */
enum class CellularType {
    UNKNOWN,
    WIFI,
    ETHERNET,
    CELLULAR_NETWORK_UN,
    CELLULAR_NETWORK_2G,
    CELLULAR_NETWORK_3G,
    CELLULAR_NETWORK_4G,
    CELLULAR_NETWORK_5G
}
