/* Stands in for Google Mobile Ads' RewardItem: the reward a shown ad grants (the app reads nothing from it). */
package admodels;

public final class RewardData {
}
