package unnamed

/** Hooks the connector's logins to the account client: a success opens its one session before it is posted. */
fun observeConnector(connector: EmailConnector) {
    connector.viewModel.onLoginSuccess = { (connector.navigator as AccountApiClient).open(it.session) }
}
