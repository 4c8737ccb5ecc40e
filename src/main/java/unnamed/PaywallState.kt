package unnamed

class PaywallState
