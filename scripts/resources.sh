#!/bin/bash
# Run by the build (pom.xml, generate-sources) before javac.
# Unpacks every AAR that target/aar holds: its classes into target/classes, its res for aapt.
# Then Debian's aapt compiles src/main/res with them into R (for the manifest package and the
# extra packages given) and target/resources.ap_, the binary resources that Robolectric loads
# through com/android/tools/test_config.properties.
# Arguments: target folder, manifest package, extra R packages (colon separated), framework-res.apk
set -euo pipefail
T=$1 PACKAGE=$2 PACKAGES=$3 FRAMEWORK=$4
mkdir -p "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
res=()
for aar in "$T"/aar/*.aar; do
  d="$T/aar-unpacked/$(basename "$aar" .aar)"
  rm -rf "$d"
  mkdir -p "$d"
  unzip -q -o "$aar" classes.jar AndroidManifest.xml 'res/*' -d "$d" 2>/dev/null || true
  unzip -q -o "$d/classes.jar" -d "$T/classes" && rm -rf "$T/classes/META-INF"
  if [ -d "$d/res" ]; then
    # Debian's aapt rejects <id name="x"/> in values: it wants <item type="id" name="x"/>.
    find "$d/res" -name '*.xml' -exec sed -i -E 's#<id name=("[^"]*") */>#<item type="id" name=\1/>#g' {} +
    res+=(-S "$d/res")
  fi
  PACKAGES="$PACKAGES:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
aapt package -f -m --auto-add-overlay --extra-packages "$PACKAGES" -J "$T/generated-sources/r" \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I "$FRAMEWORK" -F "$T/resources.ap_"
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n' \
  "$T/resources.ap_" "$PWD/src/main/AndroidManifest.xml" "$PACKAGE" \
  > "$T/test-classes/com/android/tools/test_config.properties"
