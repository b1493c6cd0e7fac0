/*
 * Stand-in for DSEWOSA, the WOSA library of com.ibm.dse.services.wosa.WOSADeviceService: the
 * device itself is in ../wosa/wosa.h.
 */
#define JNI_NAME(f) Java_com_ibm_dse_services_wosa_WOSADeviceService_##f
#define PKG "com/ibm/dse/services/wosa/"
#include "../wosa/wosa.h"
