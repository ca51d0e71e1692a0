#!/usr/bin/env bash
# Runs in generate-sources (exec-maven-plugin), after maven-dependency-plugin:copy-dependencies
# has copied every AAR of the build to target/aar-files/main/ (compile+runtime scope) and
# target/aar-files/test/ (test scope, e.g. androidx.test:monitor that Robolectric brings).
#  1. unzips each AAR to target/aar/<groupId>.<artifactId>/;
#  2. puts each AAR's classes.jar and libs/*.jar contents into target/classes
#     (test AARs into target/test-classes), so javac and surefire see them;
#  3. runs aapt (v1, Debian package "aapt") over src/main/res + every AAR's res/, writing
#     R.java for the app and for every library package (--extra-packages) into
#     target/generated-sources/r, and the binary resource apk target/resources.ap_
#     that Robolectric loads (see src/test/resources/com/android/tools/test_config.properties).
set -euo pipefail
base=${1:?basedir}; build=${2:?build dir}
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework not found: apt-get install -y android-framework-res" >&2; exit 1; }
command -v unzip >/dev/null || { echo "unzip not found: apt-get install -y unzip" >&2; exit 1; }

unjar() { # jar destdir
  unzip -qqo "$1" -d "$2" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 2>/dev/null || [ $? -eq 11 ]
}
# AARs are built with aapt2; rewrite the few constructs that aapt v1 rejects:
#  - <id name="x"/> (values)            -> <item type="id" name="x"/>
#  - <attr format=".." name="android:x"/> in a declare-styleable -> <attr name="android:x"/>
#  - @id/x forward references in layouts -> @+id/x
aapt1_compat() { # res-dir
  find "$1" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
  find "$1" -path '*/layout*/*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
}
prepare() { # aar-files-dir unpack-root classes-dir
  [ -d "$1" ] || return 0
  mkdir -p "$2" "$3"
  for f in "$1"/*.aar; do
    [ -f "$f" ] || continue
    d="$2/$(basename "$f" .aar)"
    rm -rf "$d"; mkdir -p "$d"
    # exit code 11 = "no matching files" (e.g. an AAR without res/)
    unzip -qqo "$f" 'classes.jar' 'libs/*.jar' 'res/*' 'assets/*' 'AndroidManifest.xml' 'R.txt' -d "$d" 2>/dev/null || [ $? -eq 11 ]
    [ -d "$d/res" ] && aapt1_compat "$d/res"
    [ -f "$d/classes.jar" ] && unjar "$d/classes.jar" "$3"
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unjar "$j" "$3"; done
  done
  return 0
}
prepare "$build/aar-files/main" "$build/aar/main" "$build/classes"
prepare "$build/aar-files/test" "$build/aar/test" "$build/test-classes"

args=(package -f -m --auto-add-overlay
      -M "$base/src/main/AndroidManifest.xml"
      -I "$framework"
      -J "$build/generated-sources/r"
      -F "$build/resources.ap_"
      -S "$base/src/main/res")
# aapt v1 takes a single -A: merge the AARs' assets/ and then src/main/assets (app wins)
rm -rf "$build/merged-assets"; mkdir -p "$build/merged-assets"
for d in "$build"/aar/main/*/assets; do [ -d "$d" ] && cp -r "$d"/. "$build/merged-assets"/; done
[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets"/. "$build/merged-assets"/
[ -n "$(ls -A "$build/merged-assets")" ] && args+=(-A "$build/merged-assets")
# the app's own R packages, all from src/main/res: the app's (custom package) and its modules
pkgs=(com.evlavo com.selnovel.common apache.rio.kluas_update)
args+=(--custom-package com.peltenia.basicdemo)
for d in "$build"/aar/main/*/; do
  d=${d%/}
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && args+=(-S "$d/res")
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
[ ${#pkgs[@]} -gt 0 ] && args+=(--extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)")
rm -rf "$build/generated-sources/r"; mkdir -p "$build/generated-sources/r"
echo "aapt ${args[*]}" > "$build/aapt-command.txt"
aapt "${args[@]}"
