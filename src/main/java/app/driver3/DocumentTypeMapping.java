/*
 * Builds, once at class load, an array indexed by DriverDocumentType ordinal where vehicle_photo
 * maps to 1 and every other type stays 0 for switches to branch on.
 */
package app.driver3;

import com.seltetix.core.models.DriverDocumentType;

/* Ordinal-to-case table used by switch statements. */
public abstract class DocumentTypeMapping {
    public static final int[] $SwitchMap$com$seltetix$core$models$DriverDocumentType;

    static {
        int[] documentTypeMap = new int[DriverDocumentType.values().length];
        try {
            documentTypeMap[DriverDocumentType.vehicle_photo.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$seltetix$core$models$DriverDocumentType = documentTypeMap;
    }
}
