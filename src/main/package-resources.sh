#!/usr/bin/env bash
# Packs src/main/res into target/resources.ap_ with Debian's aapt, as bundle 0x50 (see R.java),
# and unpacks androidx.test:monitor's classes.jar for Robolectric.
set -euo pipefail
cd target
aapt package -f --shared-lib -M ../src/main/AndroidManifest.xml -S ../src/main/res \
    -I /usr/share/android-framework-res/framework-res.apk -F resources.ap_
rm -f resources.arsc
jar xf resources.ap_ resources.arsc
# aapt 1 writes package id 0 for a shared library: set it to the bundle's 0x50
header=$(od -An -t u4 -j 16 -N 4 resources.arsc | tr -d ' ')
printf '\120' | dd of=resources.arsc bs=1 seek=$((20 + header)) conv=notrunc status=none
aapt remove resources.ap_ resources.arsc
aapt add resources.ap_ resources.arsc > /dev/null
cd monitor && jar xf monitor.aar classes.jar
