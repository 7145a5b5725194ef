/*
 * Concrete, member-less subclass that makes BaseSessionAnalytics's transfer handling instantiable.
 */
package games.my.mrgs.analytics.internal;

public final class SessionAnalytics extends BaseSessionAnalytics
{
}
