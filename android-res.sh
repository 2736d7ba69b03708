#!/bin/sh
# Unzips the AARs that maven-dependency-plugin copied to target/aar (their classes into
# target/classes, androidx.test's into target/test-classes), then makes R and the resource
# table with Debian's aapt from src/main/res and each AAR's res/.
set -e
T=target
GEN=$T/generated-sources/r
mkdir -p $T/classes $T/test-classes $T/empty $GEN
RES="-S src/main/res"
PKGS=com.bradano.common
for aar in $T/aar/*.aar; do
    d=${aar%.aar}
    rm -rf "$d" && mkdir -p "$d" && unzip -qo "$aar" -d "$d"
    case $(basename "$d") in androidx.test*) out=$T/test-classes ;; *) out=$T/classes ;; esac
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$jar" ] && { unzip -qo "$jar" -d "$out" || [ $? -eq 11 ]; }
    done
    [ -d "$d/res" ] && [ -n "$(ls "$d/res")" ] && RES="$RES -S $d/res"
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && PKGS="$PKGS:$p"
done
aapt package -f -m --auto-add-overlay -J $GEN -M src/main/AndroidManifest.xml $RES \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$PKGS" \
    -F $T/resources.ap_
# the project's own com.bradano.yongchihui.Manifest stays the one that is compiled
rm -f $GEN/com/bradano/*/Manifest.java
