package unnamed

interface PaymentSubscriptions
