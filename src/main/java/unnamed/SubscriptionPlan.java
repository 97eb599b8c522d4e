/*
 * Eight subscription plan constants whose ordinals follow declaration order.
 */
package unnamed;

public enum SubscriptionPlan {
    Monthly,
    Yearly,
    NewbieDiscount,
    ReturningUserDiscount,
    BlackFriday,
    BlackFriday2025,
    BlackFriday2026,
    Christmas,
}
