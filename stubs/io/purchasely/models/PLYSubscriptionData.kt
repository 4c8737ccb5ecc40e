// Stands in for the Purchasely SDK's record of one of the user's subscriptions (billing
// service, not served).
package io.purchasely.models

class PLYSubscriptionData
