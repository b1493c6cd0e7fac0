/*
 * Stand-in for BDSEWOSA, the WOSA library of com.ibm.dse.wosabean.WOSADeviceBean: the device
 * itself is in ../wosa/wosa.h.
 */
#define JNI_NAME(f) Java_com_ibm_dse_wosabean_WOSADeviceBean_##f
#define PKG "com/ibm/dse/wosabean/"
#include "../wosa/wosa.h"
