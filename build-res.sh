#!/bin/sh
# Called by Maven (pom.xml, generate-sources): unpacks the AARs that maven-dependency-plugin copied
# into target/aars, puts their classes beside ours (test-scope ones beside the tests), and makes R
# with Debian's aapt from our resources and the AARs' resources.
# Usage: sh build-res.sh TARGET_DIR R_SOURCE_DIR FRAMEWORK_RES_APK
set -e
t=$1; r=$2; framework=$3
mkdir -p "$t/classes" "$t/test-classes" "$r"
res=''
pkgs=''
for kind in main test; do
  for a in "$t"/aars/$kind/*.aar; do
    [ -e "$a" ] || continue
    d=${a%.aar}
    rm -rf "$d"
    unzip -qo "$a" -d "$d"
    out=$t/classes
    [ $kind = test ] && out=$t/test-classes
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -e "$j" ] && unzip -qo "$j" -d "$out" -x 'META-INF/*'
    done
    [ $kind = main ] || continue
    [ -d "$d/res" ] && res="$res -S $d/res"
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    [ -n "$p" ] && pkgs="$pkgs:$p"
  done
done
# shellcheck disable=SC2086
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I "$framework" -J "$r" -F "$t/resources.ap_" --extra-packages "${pkgs#:}"
