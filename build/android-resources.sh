#!/usr/bin/env bash
# Maven puts no AAR on a class path and has no Android resource step. This script, run in the
# initialize phase, unpacks the AARs that maven-dependency-plugin copied to target/aars, puts
# their classes into target/classes, links the app's and the libraries' resources with aapt,
# compiles the R classes and tells Robolectric where the linked resources are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
AARS=$T/aars UNPACKED=$T/aar-unpacked CLASSES=$T/classes GEN=$T/generated-android
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$UNPACKED" "$CLASSES" "$T/test-classes/com/android/tools"
rm -rf "$GEN"; mkdir -p "$GEN/r" "$GEN/ids/values" "$GEN/assets"

resdirs=() packages=()
for aar in "$AARS"/*.aar; do
  name=$(basename "$aar" .aar) dir=$UNPACKED/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    # aapt v1 rejects <id name=".."/>, typed android: attrs in styleables: rewrite them.
    [ -d "$dir/res" ] && find "$dir/res" -path '*/values*' -name '*.xml' | xargs -r sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]+")\s+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*"\s+(name="android:[^"]+")#<attr \1#g'
    touch "$dir/.done"
  fi
  if [ ! -f "$CLASSES/.aar-$name" ]; then
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$CLASSES"
    done
    touch "$CLASSES/.aar-$name"
  fi
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && resdirs+=(-S "$dir/res")
  [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$GEN/assets/"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && packages+=("$pkg")
done

# Library layouts refer forward to ids declared elsewhere: declare every @+id up front.
{ echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' "${RES:-src/main/res}" "$UNPACKED"/*/res 2>/dev/null | sed 's#@+id/##' | sort -u |
    sed 's#.*#  <item type="id" name="&"/>#'
  echo '</resources>'; } > "$GEN/ids/values/ids.xml"

# R classes only for the library packages whose classes use their own R.
used=$(grep -rhoaE '[A-Za-z0-9_/]+/R\$[a-z]+' "$CLASSES" --include='*.class' 2>/dev/null | sed 's#/R\$.*##; s#/#.#g' | sort -u)
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -Fxf <(echo "$used") | grep -vx uz.untec.yoto | paste -sd: -)

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "${MANIFEST:-src/main/AndroidManifest.xml}" -S "${RES:-src/main/res}" -S "$GEN/ids" "${resdirs[@]}" \
  -A "$GEN/assets" -I "$FRAMEWORK" -J "$GEN/r" ${extra:+--extra-packages "$extra"} \
  -F "$T/resources.ap_"
find "$GEN/r" -name R.java > "$GEN/r-sources.txt"
javac -nowarn -encoding UTF-8 -source 17 -target 17 -d "$CLASSES" @"$GEN/r-sources.txt"
echo "android_resource_apk=$T/resources.ap_" > "$T/test-classes/com/android/tools/test_config.properties"
