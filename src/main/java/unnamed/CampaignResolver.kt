package unnamed

/** A provider that works out the campaign a visit came from (resolveCampaign). */
interface CampaignResolver
