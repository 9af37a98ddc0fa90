#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aars: their classes go to target/classes
# (androidx.test monitor, a test-only library, to target/test-classes), their res/ to aapt, which makes R
# and target/resources.ap_ (the resource apk Robolectric reads). Usage: android-res.sh <framework-res.apk>
set -euo pipefail
android_jar="$1"
T=target
mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/r"
res_dirs=()
for aar in "$T"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$T/aar/$name"
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
        rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    fi
    dest="$T/classes"
    [ "$name" = monitor ] && dest="$T/test-classes"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$dest"
    for jar in "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$dest"
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_dirs+=(-S "$dir/res")
    fi
done
rm -rf "$T/classes/META-INF" "$T/test-classes/META-INF"
extra=android.support.v7.appcompat:android.support.design:android.support.v7.recyclerview:android.support.compat
extra=$extra:android.support.coreui:android.support.coreutils:android.support.fragment:android.support.mediacompat
extra=$extra:android.support.graphics.drawable:android.support.transition
aapt package -f -m --auto-add-overlay -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml \
    -S src/main/res "${res_dirs[@]}" --extra-packages "$extra" -I "$android_jar" -F "$T/resources.ap_"
