package unnamed

/** A client's settings, as its [builder] gathered them. */
class ClientConfig(val builder: ClientBuilder)
