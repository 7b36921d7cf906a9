package app.driver3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum VerificationStatus {
   VERIFYING,
   PENDING,
   INITIALIZING,
   COMPLETED,
   FAILED,
   CANCELLED,
   EXPIRED,
   // A document's review state, as VerificationStatusSwitch maps it for the documents screen.
   Verified,
   Pending,
   Rejected,
   Missing;

   /**
    * Entries follow declaration order, so reordering the constants changes both ordinals and this
    * list.
    */
   private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
