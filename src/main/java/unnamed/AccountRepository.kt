package unnamed

/** The e-mail connector's view model, under the name the connect screens' back handling uses. */
typealias AccountRepository = EmailConnectorViewModel
