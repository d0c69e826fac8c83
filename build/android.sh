#!/bin/bash
# The Android step of the build (run by Maven in generate-sources; see pom.xml).
# 1. Unpacks each AAR that Maven copied to target/aar-files/{main,test} into target/aar/<name>, and puts
#    its classes (classes.jar, libs/*.jar, with their META-INF: Kotlin finds top-level functions through
#    its *.kotlin_module files) on the class path: target/classes for the app's libraries,
#    target/test-classes for the tests' own.
# 2. Links src/main/res with the resources of every AAR, using Debian's aapt against the framework of
#    API 29, and writes:
#      target/generated-sources/r/**/R.java   R for the app's packages (build/r-packages.txt) and each AAR's,
#                                             compiled here into target/classes
#      target/aapt/resources.ap_              the linked resources, which Robolectric loads
#      target/classes/com/android/tools/test_config.properties   where Robolectric finds them
#    Debian's aapt knows the framework's attributes up to API 29 only: the AARs' resource folders for
#    API 30 and newer are left out of the copy that is linked, and what aapt2 takes and aapt does not is
#    written in aapt's form (see the Python part below).
set -euo pipefail
target=$1
framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
out=$target/aapt
gen=$target/generated-sources/r
mkdir -p "$out/res" "$gen" "$target/aar" "$target/classes/com/android/tools" "$target/test-classes"

unzip_to() { python3 -m zipfile -e "$1" "$2"; }

# Unpacked by an earlier form of this script (which dropped the classes' META-INF): unpack again.
if [ ! -e "$target/aar/.unpacked-v2" ]; then
  rm -rf "$target/aar"
  mkdir -p "$target/aar"
  touch "$target/aar/.unpacked-v2"
fi

for kind in main test; do
  [ "$kind" = main ] && classes=$target/classes || classes=$target/test-classes
  for aar in "$target/aar-files/$kind"/*.aar; do
    [ -e "$aar" ] || continue
    [ "$kind" = test ] && [ -e "$target/aar-files/main/$(basename "$aar")" ] && continue
    dir=$target/aar/$(basename "$aar" .aar)
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
      rm -rf "$dir"
      unzip_to "$aar" "$dir"
      for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -e "$jar" ] && unzip_to "$jar" "$classes"
      done
      rm -f "$classes/META-INF/MANIFEST.MF"
    fi
  done
done

app_packages=$(grep -v '^\s*#' "$base/build/r-packages.txt" | grep -v '^\s*$' | tr '\n' ':')
res_args=()
aar_packages=""
for dir in "$target"/aar/*/; do
  name=$(basename "$dir")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && aar_packages="$aar_packages$pkg:"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    copy=$out/res/$name
    if [ ! -d "$copy" ] || [ "$dir" -nt "$copy" ]; then
      rm -rf "$copy"
      mkdir -p "$copy"
      cp -r "$dir/res/." "$copy/"
      find "$copy" -mindepth 1 -maxdepth 1 -type d -regextype egrep -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?' -exec rm -rf {} +
      python3 - "$copy" <<'PY'
import pathlib, re, sys
# What aapt2 takes and aapt does not: the shorthand <id name=".."/>, android:lStar (API 31), an attribute
# named twice in one declare-styleable, a format on a framework attribute in a styleable, a dimen given as
# a fraction, and @id/x used before the @+id/x that defines it.
def dedupe(m):
    seen, out = set(), []
    for line in m.group(0).split('\n'):
        a = re.match(r'\s*<attr\b[^>]*\bname="([^"]+)"[^>]*/>\s*$', line)
        if a and a.group(1) in seen:
            continue
        if a:
            seen.add(a.group(1))
            if a.group(1).startswith('android:'):
                line = re.sub(r'\s+format="[^"]*"', '', line)
        out.append(line)
    return '\n'.join(out)
for f in pathlib.Path(sys.argv[1]).glob('*/*.xml'):
    text = f.read_text(encoding='utf-8')
    if f.parent.name.startswith('values'):
        new = re.sub(r'<id name=', '<item type="id" name=', text)
        new = re.sub(r'[ \t]*<attr name="android:lStar"\s*/>\n?', '', new)
        new = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
        new = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe, new, flags=re.S)
    else:
        new = text.replace('"@id/', '"@+id/')
    if new != text:
        f.write_text(new, encoding='utf-8')
PY
    fi
    res_args+=(-S "$copy")
  fi
done

assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")

# aapt and the R classes are made again only when an input changed.
inputs=$( (cd "$base" && find src/main/res src/main/assets src/main/AndroidManifest.xml build/r-packages.txt \
  build/android.sh -type f 2>/dev/null | sort | xargs md5sum; ls "$target/aar") | md5sum | cut -d' ' -f1)
if [ "$(cat "$out/inputs.md5" 2>/dev/null)" != "$inputs" ] || [ ! -e "$out/resources.ap_" ]; then
  rm -rf "$gen" "$out/r-classes"
  mkdir -p "$gen" "$out/r-classes"
  aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$base/src/main/AndroidManifest.xml" \
    -S "$base/src/main/res" "${res_args[@]}" \
    "${assets[@]}" \
    -I "$framework" \
    -J "$gen" \
    --extra-packages "${app_packages}${aar_packages%:}" \
    -F "$out/resources.ap_"
  # The styleable that named android:lStar (left out above, aapt does not know it) gets it back at its end, with
  # the index that androidx.core reads (the id is the framework's, API 31).
  find "$gen" -name R.java | xargs grep -l 'int\[\] ColorStateListItem = ' | xargs -r perl -0pi -e \
    's/(int\[\] ColorStateListItem = \{\s*)([^}]*?)(\s*\};)/my @n = split(m{,\s*}, $2); "$1$2, 0x01010647$3\n        public static final int ColorStateListItem_android_lStar = " . scalar(@n) . ";"/e'
  # R holds every resource of the app and its libraries, once a package (~3 MB of source each): it is
  # compiled here, on its own, in batches, rather than with the app's sources.
  find "$gen" -name R.java | xargs -n 12 -P 2 javac -J-Xmx1500m -nowarn -encoding UTF-8 --release 17 \
    -implicit:none -d "$out/r-classes"
  echo "$inputs" > "$out/inputs.md5"
  # The app's classes hold R's ids inlined: compiled again against the new R.
  rm -rf "$target/classes/com/ralnotra" "$target/test-classes/com/ralnotra"
fi
cp -r "$out/r-classes/." "$target/classes/"

cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$out/resources.ap_
android_custom_package=com.ralnotra.app
PROPS
