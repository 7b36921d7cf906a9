/*
 * An immutable value holding a map point (lat, lng), a weight and a radius in meters, with
 * equality, hashing and a text form built from all four fields. Equality and hashing compare
 * fields in the same order, lat, lng, weight and radiusMeters, so equal hotspots give equal hash
 * codes.
 */
package app.driver3;

import hashing.HashUtils;

public final class DriverMapHotspot {
   public final double lat;
   public final double lng;
   public final double weight;
   public final double radiusMeters;

   public DriverMapHotspot(double lat, double lng, double weight, double radiusMeters) {
      this.lat = lat;
      this.lng = lng;
      this.weight = weight;
      this.radiusMeters = radiusMeters;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DriverMapHotspot)) {
         return false;
      } else {
         DriverMapHotspot h = (DriverMapHotspot)other;
         // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, the same way
         // Double.hashCode distinguishes them.
         if (Double.compare(this.lat, h.lat) != 0) {
            return false;
         } else if (Double.compare(this.lng, h.lng) != 0) {
            return false;
         } else if (Double.compare(this.weight, h.weight) != 0) {
            return false;
         } else {
            return Double.compare(this.radiusMeters, h.radiusMeters) == 0;
         }
      }
   }

   @Override
   public final int hashCode() {
      // lat's hash times 31 seeds HashUtils.combine for lng, that result seeds the combine for
      // weight, and radiusMeters' hash is added last.
      return Double.hashCode(this.radiusMeters)
         + HashUtils.combine(this.weight, HashUtils.combine(this.lng, Double.hashCode(this.lat) * 31, 31), 31);
   }

   @Override
   public final String toString() {
      double l = this.lat;
      double y = this.lng;
      double w = this.weight;
      double r = this.radiusMeters;
      // For example, lat 1.5, lng 2.0, weight 0.5 and radius 300 print as
      // DriverMapHotspot(lat=1.5, lng=2.0, weight=0.5, radiusMeters=300.0).
      StringBuilder builder = new StringBuilder("DriverMapHotspot(lat=");
      builder.append(l);
      builder.append(", lng=");
      builder.append(y);
      builder.append(", weight=");
      builder.append(w);
      builder.append(", radiusMeters=");
      builder.append(r);
      builder.append(")");
      return builder.toString();
   }
}
